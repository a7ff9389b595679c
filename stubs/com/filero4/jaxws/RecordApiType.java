// Stand-in for a client type of the web service.
package com.filero4.jaxws;

import java.util.*;

public class RecordApiType {
    private long id;
    private String identifier;
    private String classname;
    private Long parentId;
    private long archiveNodeId;
    private String archiveNodePath;
    private final Attributes attributes = new Attributes();

    public long getId() { return this.id; }
    public void setId(long id) { this.id = id; }
    public String getIdentifier() { return this.identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getClassname() { return this.classname; }
    public void setClassname(String classname) { this.classname = classname; }
    public Long getParentId() { return this.parentId; }
    public void setParentId(Long parentId) { this.parentId = parentId; }
    public long getArchiveNodeId() { return this.archiveNodeId; }
    public void setArchiveNodeId(long archiveNodeId) { this.archiveNodeId = archiveNodeId; }
    public String getArchiveNodePath() { return this.archiveNodePath; }
    public void setArchiveNodePath(String archiveNodePath) { this.archiveNodePath = archiveNodePath; }
    public Attributes getAttributes() { return this.attributes; }

    public static class Attributes {
        private final List<AttributeApiType> attributeApi = new ArrayList<>();

        public List<AttributeApiType> getAttributeApi() { return this.attributeApi; }
    }
}
