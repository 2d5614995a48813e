/*
 * Adds querys, which returns rows as maps, to the generic MyBatis-Plus service operations for
 * Products.
 */
package com.calnelor.testdemo1.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.testdemo1.entity.Products;

import java.util.List;
import java.util.Map;

public interface IProductsService extends IService<Products> {
    List<Map> querys(Map<String, Object> params);
}
