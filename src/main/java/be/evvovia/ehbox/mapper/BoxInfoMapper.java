/*
 * Maps an ehBox GetBoxInfoResponse to a BoxInfo, copying the current size, the count of messages
 * in stand-by as queued messages, and the maximum size.
 */
package be.evvovia.ehbox.mapper;

import be.evvovia.ehbox.model.BoxInfo;
import be.evvovia.ehbox.model.impl.BoxInfoImpl;
import be.evvovia.utils.unification.Mapper;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.GetBoxInfoResponse;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Named
@Singleton
public class BoxInfoMapper implements Mapper<GetBoxInfoResponse, BoxInfo> {

	@Inject
	public BoxInfoMapper() {
	}

	@Override
	public BoxInfo map(GetBoxInfoResponse from) {
		return new BoxInfoImpl().setCurrentSize(from.getCurrentSize()).setQueuedMessages(from.getNbrMessagesInStandBy()).setMaxSize(from.getMaxSize());

	}

}
