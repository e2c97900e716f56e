/*
 * Names the two directions in which a quality suggestion can point.
 */
package com.zaltenex.edu.component.videoquality.model;

/**
 * 建议清晰度
 */

public enum QualitySuggest {
  decrease,
  increase
}
