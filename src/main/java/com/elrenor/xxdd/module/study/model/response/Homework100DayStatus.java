package com.elrenor.xxdd.module.study.model.response;

/**
 * HomeworkManager keeps it in SimpleStorage; no screen saves one.
 */
public class Homework100DayStatus {
}
