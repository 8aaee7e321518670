/*
 * Builds a strip of 30 consecutive days, starting at the given date or today, and shows them in a
 * RecyclerView that can collapse to the first 7. The constructor fills currentAdapterList once,
 * and outpatients() later attaches each day's DoctorOutpatient list. selectedPosition is the
 * shared selection state. Changing it, by a tap or by the first outpatients() call, redraws the
 * old and new rows and reports the chosen day to onItemClick.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.properties.Delegates
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_doctor_outpatient_calendar.view.*

class DoctorOutpatientCalendarAdapter(dateStr: String? = null, onItemClick: (String,List<DoctorOutpatient>) -> Unit) : ListAdapter<DoctorOutpatientCalendarAdapter.AdapterData, DoctorOutpatientCalendarAdapter.ViewHolder>(AdapterData.Diff){
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    // The observer acts only on a real change, then passes the new day's dateStr and outpatients
    // to onItemClick, so currentAdapterList must already hold that day's data.
    var selectedPosition: Int by Delegates.observable(-1){_,oldValue,newValue ->
        if(oldValue != newValue){
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
            currentAdapterList[newValue].apply {
                onItemClick(this.dateStr,outpatients)
            }
        }
    }

    // Master list of all 30 days, while currentList may be the 7-item subset set by toggle.
    private val currentAdapterList = ArrayList<AdapterData>()
    init {
        val calendar = Calendar.getInstance()
        if(!TextUtils.isEmpty(dateStr)){
            // Dashes are stripped, so the input may be either yyyy-MM-dd or yyyyMMdd.
            calendar.time = SimpleDateFormat("yyyyMMdd").parse(dateStr?.replace("-",""))
        }
        currentAdapterList.addAll(
            (0..29).map{
                // Each entry takes the calendar's current day, then the calendar moves one day
                // forward for the next index.
                AdapterData(dateFormat.format(calendar.time),calendar.get(Calendar.DAY_OF_MONTH).toString(),getWeek(calendar.get(Calendar.DAY_OF_WEEK)), emptyList()).apply {
                    calendar.add(Calendar.DAY_OF_MONTH,1)
                }
            }
        )
        submitList(currentAdapterList)
    }

    val startDateStr: String get() {
        return currentList.firstOrNull()?.dateStr ?: ""
    }

    val endDateStr: String get() {
        return currentList.lastOrNull()?.dateStr ?: ""
    }

    val selectedItem: String get() {
        return  currentAdapterList[selectedPosition].dateStr
    }
    // Shows only the first 7 days when all 30 are showing, and restores all 30 from any other
    // size.
    fun toggle(){
        if(currentList.size == 30){
            submitList(currentAdapterList.filterIndexed { index, adapterData ->
                index <7
            })
        }else {
            submitList(currentAdapterList)
        }
    }

    // Days are looked up by their date without dashes, so map keys must be yyyyMMdd, and days
    // absent from the map get an empty list.
    fun outpatients( outpatients:Map<String,List<DoctorOutpatient>>){
        var firstWithOutpatient = -1
        val list = currentAdapterList.mapIndexed { index, adapterData ->
            val outpatient = outpatients[adapterData.dateStr.replace("-","")] ?: emptyList()
            // The first day with outpatients is recorded only while nothing is selected yet.
            if(outpatient.isNotEmpty() && this.selectedPosition == -1 && firstWithOutpatient == -1){
                firstWithOutpatient = index
            }
            adapterData.copy(outpatients = outpatient)
        }

        // The master list is replaced before selectedPosition is set, so the observer's callback
        // sees the new outpatient lists.
        currentAdapterList.clear()
        currentAdapterList.addAll(list)
        // A selection is made only once, at the first day with outpatients or else index 0, and
        // later calls keep the existing choice.
        if(this.selectedPosition == -1){
            this.selectedPosition = if(firstWithOutpatient != -1) firstWithOutpatient else 0
        }
        submitList(currentAdapterList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            itemView.setOnClickListener {
                selectedPosition = bindingAdapterPosition
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),selectedPosition)
    }

    class ViewHolder(parent: ViewGroup):RecyclerView.ViewHolder(parent.inflate(R.layout.item_doctor_outpatient_calendar)), LayoutContainer{
        override val containerView: View = itemView

        fun bind(item: AdapterData?,selectedPosition:Int):AdapterData?{

            return item?.apply {
                // Weekday labels show only at positions 0 to 6.
                containerView.week.visibility = if(bindingAdapterPosition < 7)View.VISIBLE else View.GONE
                containerView.week.text = dayOfWeek
                containerView.date.text = dayOfMonth
                // Only entries with a positive hospitalId count here, and a null id is treated as
                // 0.
                val hasOutpatient = outpatients.any { (it.hospitalId ?: 0) >0 }
                containerView.hospital.visibility = if(hasOutpatient) View.VISIBLE else View.INVISIBLE
                containerView.card.setCardBackgroundColor(if(bindingAdapterPosition == selectedPosition) Color.parseColor("#1977f1") else Color.TRANSPARENT)
                // Text colour goes by priority: the selected day first, then a counted outpatient,
                // then any non-empty list, otherwise the default.
                if(bindingAdapterPosition == selectedPosition){
                    containerView.date.setTextColor(Color.WHITE)
                }else if(hasOutpatient){
                    containerView.date.setTextColor(Color.parseColor("#d60d0d"))
                }else if(outpatients.isNotEmpty()){
                    containerView.date.setTextColor(Color.parseColor("#1977f1"))
                }else{
                    containerView.date.setTextColor(Color.parseColor("#333333"))
                }
            }
        }

    }

    data class AdapterData(val dateStr:String,val dayOfMonth:String,val dayOfWeek:String, val outpatients:List<DoctorOutpatient>){

        object Diff:DiffUtil.ItemCallback<AdapterData>(){
            /**
             * Whole-value equality also decides identity, so a day whose outpatient list changed
             * is treated as a different item.
             */
            override fun areItemsTheSame(oldItem: AdapterData, newItem: AdapterData) = oldItem == newItem
            override fun areContentsTheSame(oldItem: AdapterData, newItem: AdapterData) = oldItem == newItem

        }
    }

    // Maps a Calendar weekday constant to a one-character label, and any other value gives an
    // empty string.
    private fun getWeek(dayOfWeek:Int) = when(dayOfWeek){
           Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "一"
            Calendar.TUESDAY -> "二"
            Calendar.WEDNESDAY -> "三"
            Calendar.THURSDAY -> "四"
            Calendar.FRIDAY -> "五"
            Calendar.SATURDAY -> "六"
            else -> ""
        }
}
