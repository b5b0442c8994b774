/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import be.fgov.ehealth.ehbox.core.v3.SenderType;
import be.fgov.ehealth.ehbox.core.v3.StatusType;

public class GetFullMessageResponse {

    private Message message;
    private SenderType sender;
    private MessageInfoType messageInfo;
    private StatusType status;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public SenderType getSender() {
        return sender;
    }

    public void setSender(SenderType sender) {
        this.sender = sender;
    }

    public MessageInfoType getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfoType messageInfo) {
        this.messageInfo = messageInfo;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }
}
