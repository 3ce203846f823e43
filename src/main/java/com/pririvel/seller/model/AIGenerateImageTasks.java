/*
 * Models one page of image-generation task batches: paging counters plus a list of records, each
 * record holding a batch number, creation time, points total, status and per-task images. Parsing
 * fills the nested beans top-down, and no method computes or checks anything, so values such as
 * pages and total are taken as received.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class AIGenerateImageTasks implements BaseModel {

    /**
     * current, pages, size and total are primitive ints, so a missing key reads as 0; a caller
     * cannot tell an absent count from a real zero.
     */
    private int current;
    /**
     * The boolean flags use is-prefixed getters, the bean convention for primitive booleans, and
     * read false when absent.
     */
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Null when the input lacks the records key, but an empty list when the key is present with no
     * entries; callers iterating it should handle both.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        private String batchNo;
        /**
         * createTime and status stay raw strings, with no parsing or allowed-value check here.
         */
        private String createTime;
        /**
         * Stored as received; nothing here derives it from the points of the entries in
         * taskImages.
         */
        private int pointsTotal;
        private String status;
        private List<TaskImagesBean> taskImages;

        public String getBatchNo() {
            return batchNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPointsTotal() {
            return pointsTotal;
        }

        public String getStatus() {
            return status;
        }

        public List<TaskImagesBean> getTaskImages() {
            return taskImages;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPointsTotal(int pointsTotal) {
            this.pointsTotal = pointsTotal;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaskImages(List<TaskImagesBean> taskImages) {
            this.taskImages = taskImages;
        }

        /**
         * One task within a batch: its id, its points and three string lists of image references.
         */
        public static class TaskImagesBean implements BaseModel {

            private int points;
            private String taskId;
            private List<String> images;
            /**
             * images, qnImages and qnSubImages are independent lists; no index relation between
             * them is enforced here.
             */
            private List<String> qnImages;
            private List<String> qnSubImages;

            public List<String> getImages() {
                return images;
            }

            public int getPoints() {
                return points;
            }

            public List<String> getQnImages() {
                return qnImages;
            }

            public List<String> getQnSubImages() {
                return qnSubImages;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setQnImages(List<String> qnImages) {
                this.qnImages = qnImages;
            }

            public void setQnSubImages(List<String> qnSubImages) {
                this.qnSubImages = qnSubImages;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }
        }
    }
}
