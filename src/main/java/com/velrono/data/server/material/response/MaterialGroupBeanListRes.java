/*
 * Response whose data is a list of material groups.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The sample shows data sitting beside a status object with code and msg. Each array entry maps
 * field by field onto MaterialGroupBean.
 */
public class MaterialGroupBeanListRes extends BaseRes {

    /**
     * status : {"code":100,"msg":"success!"}
     * data : [{"id":123,"categoryId":111,"firstCategory":24,"secondCategory":124,"name":"测试物料组试用名称","description":"测试物料组试用描述","fileCount":5,"status":0,"format":"zip","isPublic":0},{"id":456,"categoryId":222,"firstCategory":24,"secondCategory":125,"name":"测试物料组名称2","description":"文件描述2","fileCount":5,"status":0,"format":"zip","isPublic":1},{"",}]
     **/

    public List<MaterialGroupBean> data;
}
