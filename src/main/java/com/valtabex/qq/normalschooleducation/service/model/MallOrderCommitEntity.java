package com.valtabex.qq.normalschooleducation.service.model;

/**
 * One extra order line: type 1 a product style, type 2 a special subject, and its id.
 */
public class MallOrderCommitEntity {

    /**
     * Every field has a setter, so callers build this entity themselves; type and objectId stay 0
     * until set.
     */
    private int type;
    private int objectId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
