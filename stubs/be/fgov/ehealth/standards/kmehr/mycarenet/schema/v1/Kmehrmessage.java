/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "kmehrmessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class Kmehrmessage {

    private HeaderType header;
    @XmlElement(name = "folder")
    private List<FolderType> folders;

    public HeaderType getHeader() {
        return header;
    }

    public void setHeader(HeaderType header) {
        this.header = header;
    }

    public List<FolderType> getFolders() {
        if (folders == null) {
            folders = new ArrayList<>();
        }
        return folders;
    }
}
