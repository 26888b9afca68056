package com.dranolor.index.core;

/**
 * 文档索引标记接口
 */
public interface DocumentIndex {
}
