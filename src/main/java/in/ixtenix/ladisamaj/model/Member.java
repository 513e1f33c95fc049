/*
 * Holds the nine text fields of one member. Each has a plain getter and setter that store and
 * return the value unchecked, so every field is null until set and may hold empty or any text.
 * MemberAdapter reads all nine to fill one row.
 */
package in.ixtenix.ladisamaj.model;

/**
 * One member of the general panchayat, as read from the member list service.
 */
public class Member {

    /**
     * Kept as text, like memberTotalPerson, so TextView.setText(String) shows it; an int passed to
     * setText(int) would be read as a resource id.
     */
    private String memberId;
    private String memberName;
    private String categoryName;
    private String memberContact;
    private String memberAddress;
    private String cityName;
    /**
     * A count held as text; nothing here parses or checks it, so a value such as "four" is stored
     * as given.
     */
    private String memberTotalPerson;
    private String occupationName;
    private String groupName;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMemberTotalPerson() {
        return memberTotalPerson;
    }

    public void setMemberTotalPerson(String memberTotalPerson) {
        this.memberTotalPerson = memberTotalPerson;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
