/*
 * Table1 service: ServiceImpl supplies the standard CRUD and paging over Table1Mapper, and querys
 * forwards a condition query.
 */
package com.calnelor.testdemo1.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.testdemo1.entity.Table1;
import com.calnelor.testdemo1.mapper.Table1Mapper;
import com.calnelor.testdemo1.service.ITable1Service;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class Table1ServiceImpl extends ServiceImpl<Table1Mapper, Table1> implements ITable1Service {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // The parameter map goes to the mapper unchanged, and each returned row is a
        // column-to-value map.
        return baseMapper.querys(params);
    }
}
