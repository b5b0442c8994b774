package be.evvovia.tariffication.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One treatment line of a request.
 */
public interface TreatmentCode {

    /**
     * @return the nomenclature code of the treatment
     */
    String getCode();

    String getTeethNumber();

    Date getDate();

    BigDecimal getHonorary();

    String getRelativePrestation();

    String getThirdPartyAuthorization();
}
