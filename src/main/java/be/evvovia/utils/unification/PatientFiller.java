package be.evvovia.utils.unification;

/**
 * The patient fields shared by the requests.
 */
public interface PatientFiller {

    String getNiss();

    String getEidCardNumber();

    String getPatientLastName();

    String getPatientFirstName();
}
