/*
 * Public mutable fields for one calendar day; isToday is a boxed Boolean, so it can be null.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

public class DayDateMonthYearModel {

    public String date;
    public String holeDate;
    public String day;
    public String month;
    public String year;
    public String monthNumeric;
    public Boolean isToday;
    public boolean available = false;

}
