/*
 * Models study-log chapters as a nested tree: the response holds a list of ChapterBean, each a
 * SelectListItemBean that also carries a book id and its SectionBean list. Each section in turn
 * holds knowledge items typed as CSProStudyLogRes's KnowledgeListBean, so this tree shares its
 * leaf model with the study-log response, and any change to that class reaches here too.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyLogChapterRes extends BaseRes {
    private List<ChapterBean> data;

    public List<ChapterBean> getData() {
        return data;
    }

    public void setData(List<ChapterBean> data) {
        this.data = data;
    }

    public static class ChapterBean extends SelectListItemBean {

        private long bookId;

        private List<SectionBean> list;

        /**
         * No no-argument constructor is declared, so every ChapterBean must be built with a name
         * and an int value, both handed straight to SelectListItemBean.
         */
        public ChapterBean(String name, int value) {
            super(name, value);
        }

        public long getBookId() {
            return bookId;
        }

        public List<SectionBean> getList() {
            return list;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public void setList(List<SectionBean> list) {
            this.list = list;
        }

        public static class SectionBean {
            private long pid;

            private String name;

            private long id;

            private int type;

            /**
             * Holds this section's leaf knowledge items; the field carries an m prefix, but its
             * accessors are getKnowledgeListBeans and setKnowledgeListBeans.
             */
            private List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> mKnowledgeListBeans;

            public long getId() {
                return id;
            }

            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getKnowledgeListBeans() {
                return mKnowledgeListBeans;
            }

            public String getName() {
                return name;
            }

            public long getPid() {
                return pid;
            }

            public int getType() {
                return type;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setKnowledgeListBeans(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans) {
                mKnowledgeListBeans = knowledgeListBeans;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
