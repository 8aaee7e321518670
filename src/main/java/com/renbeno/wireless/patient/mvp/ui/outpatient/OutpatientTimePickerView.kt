package com.renbeno.wireless.patient.mvp.ui.outpatient

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView

/** The time picker of the outpatient arrangement (start and end of a session), titled "选择时间". */
class OutpatientTimePickerView(options: PickerOptions) : TimePickerView(options.apply {
    if (textContentTitle == null) textContentTitle = "选择时间"
})
