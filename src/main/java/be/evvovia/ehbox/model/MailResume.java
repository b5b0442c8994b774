/*
 * Message summary of id, date, sender, recipient and subject, with a nested Builder whose chained
 * setters end in build().
 */
package be.evvovia.ehbox.model;

import java.util.Date;

public interface MailResume {

    String getId();

    Date getReceptionDate();

    Sender getRecipient();

    Sender getSender();
    
    String getSubject();
    
    public interface Builder {

        Builder sender(Sender val);

        Builder id(String val);

        Builder receptionDate(Date val);

        Builder subject(String val);

        Builder recipient(Sender val);

        MailResume build();
        
    }
}
