/*
 * Holds one smiley entry: its drawable resource id, the tag text matched in messages, and the file
 * name from the XML asset. SmileysUtils' parser fills it, and the conversion step reads it.
 */
package com.zaltenex.edu.component.chat.model;

public class Smiley
{
  /** 资源ID **/
  private int resId;
  /** 表情字符串 **/
  private String smilTag;
  /** 资源文件名 **/
  private String resFileName;
  
  
  /**
   * An id of 0 means no drawable was resolved for the file name, and setSmileySpans skips such
   * entries.
   */
  public void setResId(int resId) {
    this.resId = resId;
  }

  public int getResId() {
    return resId;
  }

  public String getSmilTag() {
    return smilTag;
  }

  @Override
  public String toString() {
    return "Smiley{" +
        "resId=" + resId +
        ", smilTag='" + smilTag + '\'' +
        ", resFileName='" + resFileName + '\'' +
        '}';
  }

  public String getResFileName() {
    return resFileName;
  }

  public void setSmilTag(String smilTag) {
    this.smilTag = smilTag;
  }

  public void setResFileName(String resFileName) {
    this.resFileName = resFileName;
  }
}
