package com.elrenor.xxdd.module.bilibili;

/**
 * 播放器按钮点击前的检查，返回 true 才继续。
 */
public interface IPreStartBtn {
    boolean onPreStartBtn();
}
