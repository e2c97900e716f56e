package com.lorlanex.android.tiku.storage.bean;

import com.lorlanex.android.tiku.model.wrapper.ChapterAndKnowledge;

/**
 * 教材的章节。boxIdString/knowledgeIdString 是以逗号分隔并首尾带逗号的题库 id、知识点 id（如 ",1,2,"），用于 like 查询。
 */
public class Chapter {

    private Long id;
    private String name;
    /**
     * parentId and bookId are Integer while id is Long, so a parent id above Integer.MAX_VALUE
     * cannot be held here.
     */
    private Integer parentId;
    private Integer bookId;
    private String description;
    private Integer sort;
    private Integer createBy;
    private Integer updateBy;
    private Long createDate;
    private Long updateDate;
    private Integer questionTotal;
    private Integer doneTotal;
    private Integer errTotal;
    private Integer rightPercent;
    private String boxIdString;
    private String knowledgeIdString;
    /** 祖先章节 id 路径，如 "0,5," */
    private String parentIds;

    public Chapter() {
    }

    public Chapter(Long id) {
        this.id = id;
    }

    public Chapter(Long id, String name, Integer parentId, Integer bookId, String description, Integer sort, Integer createBy, Integer updateBy, Long createDate, Long updateDate, Integer questionTotal, Integer doneTotal, Integer errTotal, Integer rightPercent, String boxIdString, String knowledgeIdString, String parentIds) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.bookId = bookId;
        this.description = description;
        this.sort = sort;
        this.createBy = createBy;
        this.updateBy = updateBy;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.questionTotal = questionTotal;
        this.doneTotal = doneTotal;
        this.errTotal = errTotal;
        this.rightPercent = rightPercent;
        this.boxIdString = boxIdString;
        this.knowledgeIdString = knowledgeIdString;
        this.parentIds = parentIds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getQuestionTotal() {
        return questionTotal;
    }

    public void setQuestionTotal(Integer questionTotal) {
        this.questionTotal = questionTotal;
    }

    public Integer getDoneTotal() {
        return doneTotal;
    }

    public void setDoneTotal(Integer doneTotal) {
        this.doneTotal = doneTotal;
    }

    public Integer getErrTotal() {
        return errTotal;
    }

    public void setErrTotal(Integer errTotal) {
        this.errTotal = errTotal;
    }

    public Integer getRightPercent() {
        return rightPercent;
    }

    public void setRightPercent(Integer rightPercent) {
        this.rightPercent = rightPercent;
    }

    public String getBoxIdString() {
        return boxIdString;
    }

    public void setBoxIdString(String boxIdString) {
        this.boxIdString = boxIdString;
    }

    public String getKnowledgeIdString() {
        return knowledgeIdString;
    }

    public void setKnowledgeIdString(String knowledgeIdString) {
        this.knowledgeIdString = knowledgeIdString;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * @return 父章节 id，空时为 0（一级章节）
     */
    public int getSafeParent_id() {
        // Null maps to 0, the value for top-level chapters, so a chapter without a parent reads as
        // top level.
        return parentId != null ? parentId : 0;
    }

    /**
     * @return 排序，空时为 0
     */
    public int getSafeSort() {
        return sort != null ? sort : 0;
    }

    /**
     * 由接口返回的章节建立（题库和知识点 id 串另行设置）
     */
    public Chapter(ChapterAndKnowledge.ChapterForGson c) {
        // Both id strings start as null and are set afterwards. Code that reads them before that
        // must handle null.
        this(c.id, c.name, c.parent_id, c.book_id, c.description, c.sort, c.create_by, c.update_by, c.create_date,
                c.update_date, c.question_total, c.done_total, c.err_total, c.right_percent, null, null, c.parent_ids);
    }

    /**
     * Copies field by field. All fields are immutable values, so the copy shares nothing that can
     * change.
     */
    public Chapter copy() {
        return new Chapter(id, name, parentId, bookId, description, sort, createBy, updateBy, createDate,
                updateDate, questionTotal, doneTotal, errTotal, rightPercent, boxIdString, knowledgeIdString, parentIds);
    }


    /**
     * 把数组中的每项转成字符串
     */
    public interface IA2SConverter<T> {
        String to(T data);
    }

    /**
     * @return 以逗号分隔并首尾带逗号的字符串，如 ",1,2,"，便于 like "%,1,%" 查询
     */
    @SafeVarargs
    public static <T> String convertToCommaFormatString(IA2SConverter<T> converter, T... array) {
        // Starts with the leading comma, so a null or empty array gives "," rather than "". For
        // example, ids 1 and 2 give ",1,2,".
        StringBuilder sb = new StringBuilder(",");
        if (array != null) {
            for (T item : array) {
                sb.append(converter.to(item)).append(',');
            }
        }
        return sb.toString();
    }

    /**
     * @return ",1,2," 这类字段中 id 的个数
     */
    public static int getStringFieldCount(String field) {
        if (field == null) {
            return 0;
        }
        int count = 0;
        // Empty parts from the leading and trailing commas are skipped, so ",1,2," counts 2 and
        // "," counts 0.
        for (String item : field.split(",")) {
            if (item.length() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * 从 ",1,2," 这类字段中去掉一个 id，item 可以是 "2" 或 ",2,"
     */
    public static String removeOneFromStringField(String field, String item) {
        if (field == null || item == null) {
            return field;
        }
        String trimmed = item;
        // Strips any number of commas from both ends, so ",2," and "2" find the same entry.
        while (trimmed.startsWith(",")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith(",")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        // Matching with commas on both sides keeps "2" from matching inside ",12,".
        String target = "," + trimmed + ",";
        // Only the first occurrence is removed; any duplicates stay.
        int index = field.indexOf(target);
        if (index < 0) {
            return field;
        }
        // The closing comma of the match is kept as the next separator. For example, removing "2"
        // from ",1,2,3," gives ",1" + ",3," = ",1,3,", and removing the only id from ",2," gives
        // ",".
        return field.substring(0, index) + field.substring(index + target.length() - 1);
    }
}
