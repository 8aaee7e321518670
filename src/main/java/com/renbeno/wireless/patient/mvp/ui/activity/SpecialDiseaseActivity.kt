/*
 * Lets the user pick diseases through three linked columns: specialties loaded from DaoManager,
 * their child specialties, and the diseases of the chosen child. In single mode,
 * threeAdapter.currentIndex marks the one chosen disease. In multi mode, mDiseaseList keeps the
 * names of up to five checked diseases, seeded from the list extra and re-applied whenever a
 * disease list is loaded. Confirm posts the result on the default EventBus and closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.DiseaseOneAdapter
import com.renbeno.wireless.patient.adapter.DiseaseThreeAdapter
import com.renbeno.wireless.patient.adapter.DiseaseTwoAdapter
import com.renbeno.wireless.patient.mvp.contract.MarkDiseaseContract
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SpecialDataEntity
import com.renbeno.wireless.patient.mvp.presenter.MarkDiseasePresenter
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.vertialToPosition

import java.io.Serializable

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

class SpecialDiseaseActivity : BaseMVPActivity<MarkDiseasePresenter>(), MarkDiseaseContract.View, View.OnClickListener{
    /**
     * Read from KEY_TYPE_SINGLE; it decides whether a selection lives in threeAdapter.currentIndex
     * (single) or in mDiseaseList (multi).
     */
    private var mSingleType = false
    /**
     * Selections are tracked by cnFullName rather than by entity, so checks survive when column
     * three is reloaded with fresh DAO entities.
     */
    private var mDiseaseList = mutableListOf<String>()

    private lateinit var oneAdapter: DiseaseOneAdapter
    private lateinit var twoAdapter: DiseaseTwoAdapter
    private lateinit var threeAdapter: DiseaseThreeAdapter

    private var mSpecialList: List<SpecialDataEntity> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_mark_disease
    }


    /**
     * Relies on initView having already created oneAdapter; reading the lateinit field earlier
     * would throw.
     */
    override fun initData(savedInstanceState: Bundle?) {

        mSpecialList = DaoManager.loadAllSpecial()
        oneAdapter.setNewData(mSpecialList)
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        mSingleType = intent.getBooleanExtra(KEY_TYPE_SINGLE,false)
        if (!mSingleType){
            // Multi mode expects the list extra, which only the three-argument actionSpecial sets;
            // only the names of the passed diseases are kept.
            val serializableExtra = intent.getSerializableExtra(KEY_MEMBER_ENTITY) as MutableList<DiseaseEntity>
            for (data in serializableExtra){
                mDiseaseList.add(data.cnFullName)
            }
        }

        findViewById<ImageView>(R.id.iv_disease_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        val context: Context = this
        val oneLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view_one).layoutManager = oneLayoutManager
        oneAdapter = DiseaseOneAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_one).adapter = oneAdapter

        val twoLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view_two).layoutManager = twoLayoutManager
        twoAdapter = DiseaseTwoAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_two).adapter = twoAdapter

        val threeLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view_three).layoutManager = threeLayoutManager
        threeAdapter = DiseaseThreeAdapter(mSingleType)
        findViewById<RecyclerView>(R.id.recycler_view_three).adapter = threeAdapter

        // Picking a specialty fills column two, clears its highlight and empties column three, so
        // no disease from the previous branch stays visible; single mode also drops the chosen
        // disease index.
        oneAdapter.setOnItemClickListener { _, _, position ->
            twoAdapter.setNewData(oneAdapter.data[position].children)
            oneAdapter?.currentIndex = position
            oneLayoutManager.vertialToPosition( findViewById(R.id.recycler_view_one),position)
            twoAdapter?.currentIndex = -1
            if(mSingleType){

                threeAdapter?.currentIndex = -1
                threeAdapter.setNewData(mutableListOf<DiseaseEntity>())
            }else{

                threeAdapter.setNewData(mutableListOf<DiseaseEntity>())
            }

        }

        twoAdapter.setOnItemClickListener { _, _, position ->
            twoLayoutManager.vertialToPosition( findViewById(R.id.recycler_view_two),position)
            // Only the first loaded entry's diseases are shown; any disease whose name is already
            // in mDiseaseList is marked checked so earlier picks reappear.
            var diseaseList = DaoManager.loadChildrenListBySpecialId(twoAdapter.data[position].specialtyId)
            val diseases = diseaseList[0].diseases

            if(diseases != null){
                for (disease in diseases){
                    if(mDiseaseList.contains(disease.cnFullName)){
                        disease.isChecked =true
                    }
                }
            }
            // Resetting the index keeps confirm from posting a position that pointed into the
            // previous list.
            if(mSingleType) threeAdapter.currentIndex = -1
            threeAdapter.setNewData(diseases)
            twoAdapter.currentIndex = position
        }

        threeAdapter.setOnItemClickListener { _, _, position ->
            var diseaseEntity = threeAdapter.data[position] as DiseaseEntity
            // Single mode stores the position for confirm; the toggled flag is only a display
            // state.
            if(mSingleType){
                diseaseEntity.isChecked = !diseaseEntity.isChecked
                threeAdapter?.currentIndex = position
            }else{
                // Unchecking is always allowed, so the limit only applies to adding: with five
                // names selected, a sixth check shows the toast and leaves the list at five.
                if(diseaseEntity.isChecked){
                    changeCheckState(diseaseEntity, position, threeLayoutManager)
                }else{
                    // multi-select allows at most five diseases
                    if(mDiseaseList.size<5){
                        changeCheckState(diseaseEntity, position, threeLayoutManager)
                    }else{
                        showCenterToast("疾病选择数量不能大于5个,请删除后再选择")
                    }
                }

            }

        }

    }

    // Toggles the disease and keeps the list of selected names in sync
    private fun changeCheckState(diseaseEntity: DiseaseEntity, position: Int, threeLayoutManager: LinearLayoutManager){
        diseaseEntity.isChecked = !diseaseEntity.isChecked
        threeLayoutManager.vertialToPosition( findViewById(R.id.recycler_view_three),position)
        if(diseaseEntity.isChecked){
            mDiseaseList.add(diseaseEntity.cnFullName)
        }else{
            mDiseaseList.remove(diseaseEntity.cnFullName)
        }
        threeAdapter.notifyDataSetChanged()
    }

    override fun obtainPresenter(): MarkDiseasePresenter? {
        return MarkDiseasePresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        super<MarkDiseaseContract.View>.handleMessage(message)
    }

    companion object {
        private  const val KEY_MEMBER_ENTITY = "key_disease_entity"
        private  const val KEY_TYPE_SINGLE = "key_type_single"
        /**
         * The list is passed as the Serializable extra, so its runtime type must implement
         * Serializable or the cast fails.
         */
        fun actionSpecial(activity: Activity, type:Boolean, memberEntity:List<DiseaseEntity>){
            val intent = Intent(activity,SpecialDiseaseActivity::class.java)
            intent.putExtra(KEY_MEMBER_ENTITY,memberEntity as Serializable)
            intent.putExtra(KEY_TYPE_SINGLE,type)
            activity.startActivity(intent)
        }
        /**
         * Sets no list extra, so it fits single mode, where initView never reads it.
         */
        fun actionSpecial(activity: Activity,type:Boolean){
            val intent = Intent(activity,SpecialDiseaseActivity::class.java)
            intent.putExtra(KEY_TYPE_SINGLE,type)
            activity.startActivity(intent)
        }
    }



    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_disease_back ->{finish()}
            R.id.tv_confirm ->{
                // Nothing is posted when no disease was chosen, but the screen still closes.
                if(mSingleType){
                    if(threeAdapter.currentIndex >=0){
                        var data = threeAdapter.data[threeAdapter.currentIndex ]
                        EventBus.getDefault().post(data)
                    }
                }else{
                    // Each stored name is looked up again through DaoManager.loadDiseaseByName;
                    // names that return null are skipped, so the posted list may be shorter than
                    // mDiseaseList or empty.
                    var disList = mutableListOf<DiseaseEntity>()
                    mDiseaseList.forEach {
                        DaoManager.loadDiseaseByName(it)?.let { d -> disList.add(d) }
                    }
                    EventBus.getDefault().post(disList)
                }
                finish()
            }
            // Clearing resets all highlights, the check marks in column three and the stored
            // names, but the loaded column contents stay in place.
            R.id.tv_clean->{
                oneAdapter?.currentIndex=-1
                twoAdapter?.currentIndex = -1
                threeAdapter?.currentIndex = -1
                threeAdapter.cleanCheckedDisease()
                mDiseaseList.clear()
            }
            R.id.fl_disease_search ->{

            }
        }
    }
}
