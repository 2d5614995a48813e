/*
 * Gives Table1 MyBatis-Plus CRUD through BaseMapper and adds querys, whose SQL
 * MybatisSQLTemplate.querys builds at call time from the params map.
 */
package com.calnelor.testdemo1.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.testdemo1.entity.Table1;
import com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.SelectProvider;

public interface Table1Mapper extends BaseMapper<Table1> {

    @SelectProvider(type = MybatisSQLTemplate.class, method = "querys")
    List<Map> querys(Map<String, Object> params);
}
