/*
 * Holds one month label and that month's appointment entries, forming one group of the list
 * response.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

/**
 * 一组预约:月份(date)和这个月的预约
 */
public class BespeakInformationDto {
    public String date;
    public List<AppointmentChargeFormDto> appointmentChargeFormDto;
}
