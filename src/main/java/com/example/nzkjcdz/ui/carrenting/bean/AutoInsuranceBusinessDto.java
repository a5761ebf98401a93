package com.example.nzkjcdz.ui.carrenting.bean;

/**
 * @description :车险实体
 */
class AutoInsuranceBusinessDto {
}
