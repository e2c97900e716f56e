/*
 * Holds the record of one file being downloaded: its source URL, local name and path, total size,
 * bytes received so far and a numeric state drawn from DownloadState. The null-safe getters give
 * callers defaults for unset values. The synchronized methods adjust the received-byte count under
 * this instance's lock. Two records are equal when their keys match ignoring case, and hashCode
 * folds case the same way, so the class behaves consistently as a hash key. It implements
 * Serializable with a fixed version ID.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;

//描述当前下载的文件
public class DBDownloadFile implements Serializable {

    /**
     * The only file type defined here; getSafeFileType reports 0 when no type is set.
     */
    public static final int FILE_TYPE_EBOOK = 1;// 电子书文件

    /**
     * State codes are plain ints rather than an enum. Codes 6 to 9 and 11 are unused, and
     * getSafeState returns -1 for an unset state, which matches none of them.
     */
    public static class DownloadState {
        public final static int INIT = 0;// 初始阶段
        public final static int PREPAREING = 1;// 准备阶段
        public final static int READY = 2;// 准备状态完成
        public final static int DOWNLOADING = 3;// 下载中
        public final static int INTERUPT = 4;// 中断。。。
        public final static int FINISH = 5;// 下载完成
        public final static int CREATE_FILE_ERROR = 10;
        // 中断 中的error归类
        public final static int TIMEOUT_ERROR = 12;// 网络请求超时
        public final static int NETWORK_ERROR = 13;// 网络异常
        public final static int HTTP_CONNECT_ERROR = 14;// 网络请求失败

    }

    /**
     * 1电子书
     **/
    private Integer fileType;            //文件类型
    /**
     * A fixed ID keeps previously serialized instances readable after fields are added, where a
     * compiler-derived ID would change and cause an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String resourceUrl;            //资源路径
    private Integer state;                    //下载状态
    /**
     * The key alone decides equals and hashCode; none of the other fields take part.
     */
    private String key;                    //下载标示
    private String fileName;
    private String filePath;
    private Long fileSize;                //文件总大小
    /**
     * Progress is haveRead relative to fileSize. For example, 250 of 1000 bytes is 25%, though
     * nothing here keeps haveRead at or below fileSize.
     */
    private Long haveRead;                //已读取的大小

    private String ext1;//扩展字段
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String ext6;
    private String ext7;

    /**
     * These getters turn null into a default so callers can do primitive arithmetic without
     * unboxing a null.
     */
    public int getSafeFileType() {
        return fileType == null ? 0 : fileType;
    }

    public long getSafeId() {
        return id == null ? 0 : id;
    }

    public long getSafeHaveRead() {
        return haveRead == null ? 0 : haveRead;
    }

    public long getSafeFileSize() {
        return fileSize == null ? 0 : fileSize;
    }

    /**
     * Unset maps to -1 rather than 0 so it cannot be mistaken for INIT.
     */
    public int getSafeState() {
        return state == null ? -1 : state;
    }

    public DBDownloadFile() {
    }

    public DBDownloadFile(Long id) {
        this.id = id;
    }

    public DBDownloadFile(Long id, Integer fileType, String resourceUrl, Integer state, String key, String fileName, String filePath, Long fileSize, Long haveRead, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6, String ext7) {
        this.id = id;
        this.fileType = fileType;
        this.resourceUrl = resourceUrl;
        this.state = state;
        this.key = key;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.haveRead = haveRead;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.ext4 = ext4;
        this.ext5 = ext5;
        this.ext6 = ext6;
        this.ext7 = ext7;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(Long haveRead) {
        this.haveRead = haveRead;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    /**
     * 已经读了多少
     */
    public synchronized void addHaveRead(Long readSize) {
        // Starts from 0 when haveRead is unset. For example, null plus 512 gives 512, and a
        // further 256 gives 768. The lock keeps this read-modify-write from losing updates made
        // concurrently by other synchronized callers.
        this.haveRead = getSafeHaveRead() + readSize;
    }

    /**
     * 降低read值
     */
    public synchronized void reduceHaveRead(long readSize) {
        // Unboxes haveRead directly, so it must already be set, for example by addHaveRead or
        // resetHaveRead.
        this.haveRead -= readSize;
    }

    public synchronized void resetHaveRead() {
        this.haveRead = 0L;
    }

    @Override
    public boolean equals(Object file) {
        // The same instance is always equal to itself. Otherwise two records are equal only if the
        // other key is non-null and matches this key ignoring case, so two records that both have
        // null keys are not equal.
        if (file instanceof DBDownloadFile) {
            String t = ((DBDownloadFile) file).getKey();
            return file == this || (t != null && t.equalsIgnoreCase(this.key));
        }
        // For any object that is not a DBDownloadFile, this falls back to identity, which yields
        // false.
        return super.equals(file);
    }

    @Override
    public int hashCode() {
        // Each character goes through upper case and then lower case, the same folding
        // String.equalsIgnoreCase applies, so keys that equals treats as equal get the same hash.
        // A null key hashes to 0. For example, "Ab" gives 97, then 31*97+98 = 3105.
        int h = 0;
        if (key != null) {
            for (int i = 0; i < key.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
            }
        }
        return h;
    }

    @Override
    public String toString() {
        // Lists every field, including the ext slots; null values are appended as the text "null".
        return new StringBuffer("DownloadFile{")
                .append("fileType=").append(fileType)
                .append(", id=").append(id)
                .append(", resourceUrl='").append(resourceUrl).append('\'')
                .append(", state=").append(state)
                .append(", key='").append(key).append('\'')
                .append(", fileName='").append(fileName).append('\'')
                .append(", filePath='").append(filePath).append('\'')
                .append(", fileSize=").append(fileSize)
                .append(", haveRead=").append(haveRead)
                .append(", ext1='").append(ext1).append('\'')
                .append(", ext2='").append(ext2).append('\'')
                .append(", ext3='").append(ext3).append('\'')
                .append(", ext4='").append(ext4).append('\'')
                .append(", ext5='").append(ext5).append('\'')
                .append(", ext6='").append(ext6).append('\'')
                .append(", ext7='").append(ext7).append('\'')
                .append('}').toString();
    }


}
