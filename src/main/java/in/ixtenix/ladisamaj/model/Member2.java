/*
 * Holds the same nine text fields as Member under shorter names. MemberAdapter2 maps them to the
 * same row views, with id going to lv_member_id and totalPerson to lv_member_person. The setters
 * store values unchecked, so unset fields stay null.
 */
package in.ixtenix.ladisamaj.model;

/**
 * One member of the Nav-Yuvan Mandal, as read from the member list service.
 */
public class Member2 {

    /**
     * Text rather than a number, so it can go straight into TextView.setText(String), which would
     * treat an int as a resource id.
     */
    private String id;
    private String name;
    private String category;
    private String contact;
    private String address;
    private String city;
    /**
     * A head count kept as text; it is never parsed here, so any string is accepted.
     */
    private String totalPerson;
    private String occupation;
    private String group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTotalPerson() {
        return totalPerson;
    }

    public void setTotalPerson(String totalPerson) {
        this.totalPerson = totalPerson;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
