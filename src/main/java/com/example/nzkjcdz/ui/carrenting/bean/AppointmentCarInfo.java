package com.example.nzkjcdz.ui.carrenting.bean;

/**
 * @description :预约试驾
 */
public class AppointmentCarInfo {
}
