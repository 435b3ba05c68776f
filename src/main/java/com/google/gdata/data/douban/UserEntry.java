/*
 * Entry type that adds a location and a uid as extension elements to the base entry.
 * declareExtensions registers both classes and an extra namespace on the profile. Each getter
 * returns null when its extension is absent, and each setter stores a new extension object through
 * setExtension.
 */
package com.google.gdata.data.douban;

import com.google.gdata.data.BaseEntry;
import com.google.gdata.data.ExtensionProfile;

public class UserEntry extends BaseEntry<UserEntry> {

  public UserEntry() {
    super();
  }

  public UserEntry(BaseEntry sourceEntry) {
    super(sourceEntry);
  }

  @Override
  public void declareExtensions(ExtensionProfile extProfile) {
    super.declareExtensions(extProfile);
    extProfile.declare(UserEntry.class, Location.class);
    extProfile.declare(UserEntry.class, Uid.class);
    extProfile.declareAdditionalNamespace(Namespaces.doubanNs);
  }

  public String getLocation() {
    Location location = getExtension(Location.class);
    return (location == null) ? null : location.getContent();
  }

  public String getUid() {
    Uid uid = getExtension(Uid.class);
    return (uid == null) ? null : uid.getContent();
  }

  public void setLocation(String location) {
    setExtension(new Location(location));
  }

  public void setUid(String uid) {
    setExtension(new Uid(uid));
  }

}
