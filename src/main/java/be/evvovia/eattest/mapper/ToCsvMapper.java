package be.evvovia.eattest.mapper;

import be.evvovia.eattest.model.EAttestData;
import be.evvovia.utils.unification.Mapper;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Writes the attested lines as CSV: ';' between the fields, a null field left empty.
 */
public class ToCsvMapper implements Mapper<EAttestData, String> {

    @Inject
    public ToCsvMapper() {
    }

    /**
     * The fields come in the order EAttestData declares its getters.
     */
    @Override
    public String map(EAttestData from) {
        return String.join(";",
                Objects.toString(from.getRefusalNidhi(), ""),
                Objects.toString(from.getRefusal(), ""),
                Objects.toString(from.getJustification(), ""),
                Objects.toString(from.getTreatmentCode(), ""),
                Objects.toString(from.getAmountOfRefund(), ""),
                Objects.toString(from.getCode(), ""),
                Objects.toString(from.getHonorary(), ""),
                Objects.toString(from.getRelativePrestation(), ""),
                Objects.toString(from.getTeethNumber(), ""),
                Objects.toString(from.getThirdPartyAuthorization(), ""),
                Objects.toString(from.getUserFees(), ""),
                Objects.toString(from.getPayment(), ""),
                Objects.toString(from.getRefusalDate(), ""));
    }

    /**
     * Each line is ended by CRLF, like the reply's first line.
     */
    public String asString(List<String> csvs) {
        StringBuilder lines = new StringBuilder();
        for (String csv : csvs) {
            lines.append(csv).append("\r\n");
        }
        return lines.toString();
    }
}
