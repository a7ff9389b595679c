// Stand-in for a client type of the web service.
package com.filero4.jaxws;

import javax.xml.datatype.XMLGregorianCalendar;

public class RecordApiMetaInfoType extends RecordApiType {
    private long version;
    private boolean deleted;
    private XMLGregorianCalendar creationTimeStamp;
    private XMLGregorianCalendar changeTimeStamp;
    private String creationUser;
    private String changeUser;

    public long getVersion() { return this.version; }
    public void setVersion(long version) { this.version = version; }
    public boolean isDeleted() { return this.deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public XMLGregorianCalendar getCreationTimeStamp() { return this.creationTimeStamp; }
    public void setCreationTimeStamp(XMLGregorianCalendar creationTimeStamp) { this.creationTimeStamp = creationTimeStamp; }
    public XMLGregorianCalendar getChangeTimeStamp() { return this.changeTimeStamp; }
    public void setChangeTimeStamp(XMLGregorianCalendar changeTimeStamp) { this.changeTimeStamp = changeTimeStamp; }
    public String getCreationUser() { return this.creationUser; }
    public void setCreationUser(String creationUser) { this.creationUser = creationUser; }
    public String getChangeUser() { return this.changeUser; }
    public void setChangeUser(String changeUser) { this.changeUser = changeUser; }
}
