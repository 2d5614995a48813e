/*
 * Products service: ServiceImpl supplies the standard CRUD and paging over ProductsMapper, and
 * querys forwards a condition query.
 */
package com.calnelor.testdemo1.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.testdemo1.entity.Products;
import com.calnelor.testdemo1.mapper.ProductsMapper;
import com.calnelor.testdemo1.service.IProductsService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ProductsServiceImpl extends ServiceImpl<ProductsMapper, Products> implements IProductsService {

    @Override
    public List<Map> querys(Map<String, Object> params) {
        // The parameter map goes to the mapper unchanged, and each returned row is a
        // column-to-value map.
        return baseMapper.querys(params);
    }
}
