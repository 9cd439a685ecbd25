/*
 * Holds one grade and the chapter tree under it as plain mutable beans with no logic beyond
 * getters and setters. The tree has three node types nested as static classes: ChapterListBean at
 * the top, ChildChapterBean beneath it, and ChildChapter as a leaf with no child list, so the
 * structure is at most three levels deep. Every field starts null, the lists included. Each getter
 * hands back the stored reference itself, so a caller's changes to a returned list show up in this
 * object.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class GradeAndChapterr {
    private String gradeName;
    private String gradeId;
    /**
     * limit and page are typed Object, so whatever value is set is kept as is. A caller must check
     * the runtime type before using either one as a number or a string.
     */
    private Object limit;
    private Object page;
    /**
     * Null until setChapterList is called, so code that iterates it must handle null as well as an
     * empty list.
     */
    private List<ChapterListBean> chapterList;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public Object getLimit() {
        return limit;
    }

    public void setLimit(Object limit) {
        this.limit = limit;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Top-level chapter node. Unlike the two deeper node types it has no parentId field, so a
     * top-level chapter is linked to its children only through the childChapter list.
     */
    public static class ChapterListBean {
        private String knowledgeIds;
        /**
         * level and hasChild are Strings here and in the nested types, not numbers or booleans.
         * Tests on them must compare text with equals rather than ==, because two equal strings
         * need not be the same object.
         */
        private String level;
        private String chapterId;
        private String hasChild;
        private String chapterName;
        /**
         * Nothing here keeps hasChild consistent with whether this list is null or empty. When the
         * two are set independently they can disagree.
         */
        private List<ChildChapterBean> childChapter;

        public String getKnowledgeIds() {
            return knowledgeIds;
        }

        public void setKnowledgeIds(String knowledgeIds) {
            this.knowledgeIds = knowledgeIds;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public List<ChildChapterBean> getChildChapter() {
            return childChapter;
        }

        public void setChildChapter(List<ChildChapterBean> childChapter) {
            this.childChapter = childChapter;
        }

        /**
         * Second-level node. Its parentId lets it refer back to its parent by id, and its own
         * childChapter list holds leaf nodes.
         */
        public static class ChildChapterBean {
            private String knowledgeIds;
            private String level;
            private String chapterId;
            private String hasChild;
            private String chapterName;
            private String parentId;
            private List<ChildChapter> childChapter;

            public String getKnowledgeIds() {
                return knowledgeIds;
            }

            public void setKnowledgeIds(String knowledgeIds) {
                this.knowledgeIds = knowledgeIds;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getChapterId() {
                return chapterId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public String getHasChild() {
                return hasChild;
            }

            public void setHasChild(String hasChild) {
                this.hasChild = hasChild;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public List<ChildChapter> getChildChapter() {
                return childChapter;
            }

            public void setChildChapter(List<ChildChapter> childChapter) {
                this.childChapter = childChapter;
            }

            /**
             * Leaf node with the same fields as ChildChapterBean minus the child list, so this
             * type cannot represent any deeper level.
             */
            public static class ChildChapter {
                private String knowledgeIds;
                private String level;
                private String chapterId;
                private String hasChild;
                private String chapterName;
                private String parentId;

                public String getKnowledgeIds() {
                    return knowledgeIds;
                }

                public void setKnowledgeIds(String knowledgeIds) {
                    this.knowledgeIds = knowledgeIds;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getChapterId() {
                    return chapterId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                public String getHasChild() {
                    return hasChild;
                }

                public void setHasChild(String hasChild) {
                    this.hasChild = hasChild;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

            }
        }
    }
}
