package com.renbeno.core.widget.recyclerview
