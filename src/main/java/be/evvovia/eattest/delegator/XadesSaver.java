package be.evvovia.eattest.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.exception.EvvoviaException;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

import org.apache.commons.io.FileUtils;

/**
 * Keeps a copy of what an attestation call sent and received.
 */
final class XadesSaver {

    private XadesSaver() {
    }

    /**
     * Writes the content to dir/niss_date_kind.xml: bytes as they are, a JAXB message marshalled.
     */
    static void saveXades(String dir, String kind, String niss, String date, Object content) {
        File file = new File(dir, niss + "_" + date + "_" + kind + ".xml");
        try {
            if (content instanceof byte[]) {
                FileUtils.writeByteArrayToFile(file, (byte[]) content);
            } else {
                file.getParentFile().mkdirs();
                JAXB.marshal(content, file);
            }
        } catch (IOException | DataBindingException e) {
            throw new EvvoviaException(EvvoviaConstants.ERROR, "Cannot write " + file, e);
        }
    }
}
