/**
 * Maps this package's JAXB types to the urn:be:cin:encrypted namespace, with qualified local
 * elements.
 */
@XmlSchema(namespace = "urn:be:cin:encrypted", elementFormDefault = XmlNsForm.QUALIFIED)
package be.obdavio.encrypted;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
