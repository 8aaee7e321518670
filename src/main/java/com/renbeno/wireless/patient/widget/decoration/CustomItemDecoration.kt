package com.renbeno.wireless.patient.widget.decoration

import android.graphics.Color
import com.renbeno.wireless.patient.utils.GridDividerItemDecoration

/** Even spacing of space px between the columns and between the rows of a grid, columns kept equally wide. */
class CustomItemDecoration(space: Int) : GridDividerItemDecoration(space, space, Color.TRANSPARENT)
