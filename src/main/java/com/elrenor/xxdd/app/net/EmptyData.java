package com.elrenor.xxdd.app.net;

/**
 * Body type of a response whose data carries nothing the app reads.
 */
public class EmptyData {
}
