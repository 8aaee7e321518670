package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.renbeno.wireless.patient.R

/** A popup under the chat title listing actions; picking one dismisses it and runs the action. */
open class ChatActionsPopup(context: Context, private val actions: List<Pair<String, (View) -> Unit>>) :
    PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_doctor_team_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recycler_view_doctor_team).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = actions.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val text = TextView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt())
                        gravity = Gravity.CENTER
                        textSize = 15f
                    }
                    return object : RecyclerView.ViewHolder(text) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val (title, action) = actions[position]
                    (holder.itemView as TextView).text = title
                    holder.itemView.setOnClickListener { view -> dismissWith { action(view) } }
                }
            }
        }
    }
}

/**
 * The assistant's actions in a doctor-team consultation: 0 transfers the patient to the expert
 * team, 1 (shown when [canFinish]) confirms the consultation is done.
 */
class DoctorTeamAssistPopup(context: Context, onAction: (type: Int, view: View) -> Unit, canFinish: Boolean) :
    ChatActionsPopup(context, listOfNotNull(
        "转入专家团" to { v: View -> onAction(0, v) },
        if (canFinish) "完成问诊" to { v: View -> onAction(1, v) } else null
    ))

/**
 * The patient's choice about the doctor team proposed in the chat: join it, or (when no outpatient
 * order is in progress) leave it.
 */
class DoctorTeamPopup(
    activity: android.app.Activity,
    hasOutPatientOrderInProgress: Boolean,
    join: ViewEventHandler,
    quit: ViewEventHandler
) : ChatActionsPopup(activity, listOfNotNull(
    "加入医生团队" to { v: View -> join.handleViewEvent(v) },
    if (!hasOutPatientOrderInProgress) "退出医生团队" to { v: View -> quit.handleViewEvent(v) } else null
))
