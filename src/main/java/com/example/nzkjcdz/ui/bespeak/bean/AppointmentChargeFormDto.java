/*
 * Holds one appointment-charging record as plain fields, each with a getter and a setter, plus a
 * toString that prints every field. Nothing is validated or derived: setters store values as
 * given. Unset fields keep Java defaults (0 for the numbers and times, false for the flag, null
 * for the strings), so a zero id or time cannot be told apart from one that was never set.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

public class AppointmentChargeFormDto {

    /**
     * The three times are raw long values; this class applies no unit or conversion to them.
     */
    private long addTime;
    private long updateTime;
    private long cancelTime;
    /**
     * Backs two accessor pairs, setFinish/isFinish and setIsFinish/getIsFinish. Both pairs read
     * and write this one field, so a value set through either pair is seen through the other.
     */
    private boolean isFinish;
    private String appointmentTime;
    private String awaitTime;
    /**
     * code and stateCode are separate ints, and nothing here keeps them consistent with each
     * other.
     */
    private int code;
    private String gunNo;
    private int id;
    /**
     * Coordinates are kept as strings and never parsed here, so a malformed value is stored and
     * returned unchanged.
     */
    private String latitude;
    private String leaguerNo;
    private String longitude;
    private String memberNo;
    private int pileId;
    private String pileName;
    private String pileNo;
    private int sellerId;
    private int stateCode;
    private String stationAdress;
    private int stationId;
    private String stationName;
    /**
     * Stored as plain text rather than an enum type, so any string is accepted.
     */
    private String stopAppointmentResonEnum;


    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    /**
     * Writes the same field as setIsFinish below, so setFinish(true) followed by getIsFinish()
     * returns true.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAwaitTime(String awaitTime) {
        this.awaitTime = awaitTime;
    }

    public String getAwaitTime() {
        return awaitTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public String getGunNo() {
        return gunNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Second writer for isFinish, identical in effect to setFinish above.
     */
    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLeaguerNo(String leaguerNo) {
        this.leaguerNo = leaguerNo;
    }

    public String getLeaguerNo() {
        return leaguerNo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setPileId(int pileId) {
        this.pileId = pileId;
    }

    public int getPileId() {
        return pileId;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public String getPileName() {
        return pileName;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public String getPileNo() {
        return pileNo;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStationAdress(String stationAdress) {
        this.stationAdress = stationAdress;
    }

    public String getStationAdress() {
        return stationAdress;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStopAppointmentResonEnum(String stopAppointmentResonEnum) {
        this.stopAppointmentResonEnum = stopAppointmentResonEnum;
    }

    public String getStopAppointmentResonEnum() {
        return stopAppointmentResonEnum;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration, with isFinish after id.
        // Numbers and the boolean print bare. String fields are wrapped in single quotes by
        // concatenation, so a null gunNo prints as gunNo='null' and cannot be told apart from the
        // literal text "null".
        return "AppointmentChargeFormDto{" +
                "addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", cancelTime=" + cancelTime +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", awaitTime='" + awaitTime + '\'' +
                ", code=" + code +
                ", gunNo='" + gunNo + '\'' +
                ", id=" + id +
                ", isFinish=" + isFinish +
                ", latitude='" + latitude + '\'' +
                ", leaguerNo='" + leaguerNo + '\'' +
                ", longitude='" + longitude + '\'' +
                ", memberNo='" + memberNo + '\'' +
                ", pileId=" + pileId +
                ", pileName='" + pileName + '\'' +
                ", pileNo='" + pileNo + '\'' +
                ", sellerId=" + sellerId +
                ", stateCode=" + stateCode +
                ", stationAdress='" + stationAdress + '\'' +
                ", stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                ", stopAppointmentResonEnum='" + stopAppointmentResonEnum + '\'' +
                '}';
    }
}
