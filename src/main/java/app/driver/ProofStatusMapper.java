/*
 * Maps a nullable Integer status code to a PickUpProofStatus or a DropOffProofStatus. It scans the
 * enum's values for the first constant whose getValue equals the code. A null code, or one that no
 * constant matches, yields POP_STATUS_FAILED or POD_STATUS_FAILED respectively.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus;
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus;
import javax.inject.Inject;

public final class ProofStatusMapper {
  @Inject
  public ProofStatusMapper() {
  }

  public final PickUpProofStatus toPickUpProofStatus(Integer value) {
    PickUpProofStatus match = null;
    PickUpProofStatus[] statuses = PickUpProofStatus.values();
    int index;
    for(index = 0; index < statuses.length; ++index) {
      PickUpProofStatus status = statuses[index];
      int statusValue = status.getValue();
      // The null check sits inside the loop, so a null value still walks every constant without a
      // match and falls through to the failure status.
      if (value != null && statusValue == value.intValue()) {
        match = status;
        break;
      }
    }

    return match == null ? PickUpProofStatus.POP_STATUS_FAILED : match;
  }

  public final DropOffProofStatus toDropOffProofStatus(Integer value) {
    DropOffProofStatus match = null;
    DropOffProofStatus[] statuses = DropOffProofStatus.values();
    int index;
    for(index = 0; index < statuses.length; ++index) {
      DropOffProofStatus status = statuses[index];
      int statusValue = status.getValue();
      if (value != null && statusValue == value.intValue()) {
        match = status;
        break;
      }
    }

    return match == null ? DropOffProofStatus.POD_STATUS_FAILED : match;
  }
}
