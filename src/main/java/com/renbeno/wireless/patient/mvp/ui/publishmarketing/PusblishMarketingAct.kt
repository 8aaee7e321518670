/*
 * Hosts two tabbed fragments in one container and keeps exactly one visible, switching them with a
 * radio group. On start it reuses any fragments the fragment manager restored, so a recreated
 * activity does not add a second copy, and it always shows the increase-trading fragment first.
 * The precise-customer fragment is created only when its tab is first picked. Each switch goes
 * through hideOthersFragment, which shows the chosen fragment and hides every other fragment
 * tracked in mFragments in a single transaction. Activity results are passed on to all attached
 * fragments.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

class PusblishMarketingAct:BaseActivity(){


    override fun getLayoutId(): Int = R.layout.act_marketing

    private var mInCreaseTradingFragment:FragmentIncreaseTrading ?= null
    private var mPreciseCustomerFragment:FragmentPreciseCustomer ?= null
    /**
     * Fragments that hideOthersFragment shows or hides; a fragment must be added here before it
     * can be hidden on a later switch.
     */
    private val mFragments:MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initView()
    }

    private fun initView(){
        val restoredFragments = supportFragmentManager.fragments
        // After recreation the manager has already re-attached these fragments, so they are looked
        // up by type rather than built again.
        mInCreaseTradingFragment = restoredFragments.filterIsInstance<FragmentIncreaseTrading>().firstOrNull()
        mPreciseCustomerFragment = restoredFragments.filterIsInstance<FragmentPreciseCustomer>().firstOrNull()
        mPreciseCustomerFragment?.let { mFragments.add(it) }
        // True only when nothing was restored, so the new fragment is added to the container once
        // and a restored one is never added twice.
        val addIncreaseTrading = mInCreaseTradingFragment == null
        if (addIncreaseTrading) {
            mInCreaseTradingFragment = FragmentIncreaseTrading()
        }
        mFragments.add(mInCreaseTradingFragment!!)
        // At startup this also hides a restored precise-customer fragment, because it was put into
        // mFragments just above.
        hideOthersFragment(mInCreaseTradingFragment!!,addIncreaseTrading)
        findViewById<RadioGroup>(R.id.radioRroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId){
                    R.id.radioIncreaseTrading -> {
                        mInCreaseTradingFragment?.let {
                            hideOthersFragment(it,false)
                        }

                    }
                    R.id.radioPreciseCustomer -> {
                        // Create and add the fragment on first selection, afterwards just show it
                        if (mPreciseCustomerFragment == null){
                            // It goes into mFragments before the call, so later switches to the
                            // other tab can hide it.
                            mPreciseCustomerFragment = FragmentPreciseCustomer()
                            mFragments.add(mPreciseCustomerFragment!!)
                            hideOthersFragment(mPreciseCustomerFragment!!,true)
                        }else{
                            hideOthersFragment(mPreciseCustomerFragment!!,false)
                        }
                    }
                }
            }
        })

    }

    /**
     * Adds showFragment to the container when add is true, then shows it and hides all the rest in
     * the same commit. Example: with mFragments = [increase, precise] and showFragment = precise,
     * increase is hidden and precise is shown.
     */
    private fun hideOthersFragment(showFragment: Fragment,add:Boolean){
        val transaction = supportFragmentManager.beginTransaction()
        if (add){
            transaction.add(R.id.frameLayout,showFragment)
        }
        mFragments.forEach {
            if (showFragment == it){
                transaction.show(it)
            }else{
                transaction.hide(it)
            }
        }
        transaction.commit()
    }
    private fun initInfo(){

        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        // Every fragment in the manager receives the result; with no fragments nothing is
        // forwarded.
        fragmentManager.fragments?.takeIf {
            it.size > 0
        }?.forEach {
            it.onActivityResult(requestCode, resultCode, data)

        }
    }
}
