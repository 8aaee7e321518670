package com.renbeno.wireless.patient.mvp.model.entity.qiniu;

import java.io.Serializable;
import java.util.List;

/**
 * An upload token with one key pair per file (GET /cloud/qiniu/batchUploadTokens): upload file i
 * under keyPairs[i].uploadFileName.
 */
public class QiniuTokenEntity implements Serializable {
    public String token;
    public List<KeyPairsBean> keyPairs;

    public static class KeyPairsBean implements Serializable {
        public String originalFileName;
        public String uploadFileName;
    }
}
