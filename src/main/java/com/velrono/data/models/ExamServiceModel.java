/*
 * Groups agreements, the course service and the sign-service entrance info into one model. The
 * fields are public and can also be set through the methods here.
 */
package com.velrono.data.models;

import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.entity.CourseServiceBean;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;

import java.util.List;

public class ExamServiceModel {
    public List<Agreement> agreements;
    public CourseServiceBean courseService;
    public SignServicesEntranceInfoRes.SignServicesEntranceInfo signServicesEntranceInfo;

    /**
     * signServicesEntranceInfo has a setter but no getter, so readers use the public field
     * directly; the other two fields have both a getter and a setter.
     */
    public void setSignServicesEntranceInfo(SignServicesEntranceInfoRes.SignServicesEntranceInfo signServicesEntranceInfo) {
        this.signServicesEntranceInfo = signServicesEntranceInfo;
    }

    public CourseServiceBean getCourseService() {
        return courseService;
    }

    public void setCourseService(CourseServiceBean courseService) {
        this.courseService = courseService;
    }

    public List<Agreement> getAgreements() {
        return agreements;
    }

    public void setAgreements(List<Agreement> agreements) {
        this.agreements = agreements;
    }
}
