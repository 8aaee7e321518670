/*
 * Model keeping only the repository manager; it sends no requests, and onDestroy has nothing to
 * free.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MarkDiseaseContract

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 标记常见疾病
 */
class MarkDiseaseModel(private val manager: IRepositoryManager) : MarkDiseaseContract.Model
{
    override fun onDestroy()
    {

    }
}
