package com.renbeno.wireless.patient.utils

import androidx.core.content.FileProvider

/**
 * 文件资源共享权限类
 */
class CommonFileProvider : FileProvider()
