/*
 * Carries one document sign-off entry with its creation time and a nested DocumentBean that
 * supplies the title. A document id appears twice, once in documentId here and once inside
 * DocumentBean, and nothing here checks that the two agree.
 */
package com.alridex.yunxun.bean.user;

/**
 * 文档签收列表实体
 */
public class DocumentSignListBean {

    private int id;
    private int documentId;
    private int createtime;
    private DocumentBean documentBean;

    public DocumentSignListBean(int id, int documentId, int createtime, DocumentBean documentBean) {
        this.id = id;
        this.documentId = documentId;
        this.createtime = createtime;
        this.documentBean = documentBean;
    }

    public int getDocumentId() {
        return documentId;
    }

    public int getCreatetime() {
        return createtime;
    }

    public DocumentBean getDocumentBean() {
        return documentBean;
    }

    public static class DocumentBean {

        private int id;
        private String title;

        public DocumentBean(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
