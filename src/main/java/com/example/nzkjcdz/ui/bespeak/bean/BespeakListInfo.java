/*
 * Response wrapper whose only content is the list of month groups.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

/**
 * 预约列表(bespeakList)的返回:按月分组的预约
 */
public class BespeakListInfo {
    public List<BespeakInformationDto> bespeakInformationDto;
}
