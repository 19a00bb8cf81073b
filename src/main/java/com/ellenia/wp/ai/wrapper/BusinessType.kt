package com.ellenia.wp.ai.wrapper

/**
 * 业务数据,与ModelType是1对多的关系
 * 用来给到算法的业务识别码
 */
enum class BusinessType(val businessCode: Int, val modelType: String) {
    //骑手AI套装
    DRIVER_KIT(0, "AiBag"),
    //注册阶段的人脸识别
    REG_FACE_RECOGNITION(1, "FaceRecognition"),
    //AI贴纸许可证
    STICKER(2, "AiStickerLicense"),
    //反作弊的人脸识别
    ANTI_FRAUD_FACE_RECOGNITION(3, "FaceRecognition"),
    //注册阶段的证件识别
    REG_LICENSE_RECOGNITION(4, "LicenseRecognition");
}
