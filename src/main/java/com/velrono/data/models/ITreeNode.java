/*
 * Contract for nodes that only need to report an integer depth.
 */
package com.velrono.data.models;

/**
 * 树节点接口
 */
public interface ITreeNode {

    int getDepth();

}
