/*
 * Four constants, one per message box: INBOX, SENTBOX, BININBOX, BINSENTBOX.
 */
package be.evvovia.ehbox.model;

public enum Source {
    INBOX,SENTBOX,BININBOX,BINSENTBOX;
}
