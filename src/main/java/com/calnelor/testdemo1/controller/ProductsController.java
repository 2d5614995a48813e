/*
 * Exposes REST endpoints under /productss to page, fetch, create, replace, patch and delete
 * products, plus a condition query. Each endpoint hands its input to the products service and
 * wraps the result with XfR.ok. The controller holds only the injected service, so requests share
 * no other state. Patch reads the stored row before it writes it.
 */
package com.calnelor.testdemo1.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.testdemo1.entity.Products;
import com.calnelor.testdemo1.service.IProductsService;
import com.calnelor.ultraman.bocp.gen.api.XfR;
import com.calnelor.ultraman.bocp.gen.plugins.XfPage;
import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;
import com.calnelor.ultraman.bocp.gen.util.ObjectCopyUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ProductsController {

    @Autowired
    private IProductsService productsServiceImpl;

    /**
     * Query-string parameters bind both to the page and to a Products probe, whose fields
     * Wrappers.query uses as entity conditions for the paged select.
     */
    @GetMapping("/productss")
    public XfR getProductss(XfPage page, Products products) {
        return XfR.ok(productsServiceImpl.page(page, Wrappers.query(products)));
    }

    @GetMapping("/productss/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(productsServiceImpl.getById(id));
    }

    @PostMapping("/productss")
    public XfR save(@RequestBody Products products) {
        return XfR.ok(productsServiceImpl.save(products));
    }

    @PutMapping("/productss/{id}")
    public XfR putUpdate(@RequestBody Products products, @PathVariable Long id) {
	    // The path id replaces any id in the body, so updateById targets the row named in the URL.
	    products.setId(id);
        return XfR.ok(productsServiceImpl.updateById(products));
    }

    @PatchMapping("/productss/{id}")
    public XfR patchUpdate(@RequestBody Products products, @PathVariable Long id) {
        // Patch merges the body, under the path id, onto the stored row, and when no row has this
        // id the merge and the update are skipped.
        products.setId(id);
        Products upproducts = productsServiceImpl.getById(id);
        if (upproducts != null) {
            upproducts = ObjectCopyUtils.copyProperties(products, upproducts, true);
        }
        // The short-circuit keeps updateById from running on a null row, and the response then
        // carries false.
        return XfR.ok(upproducts != null && productsServiceImpl.updateById(upproducts));
    }

    @DeleteMapping("/productss/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(productsServiceImpl.removeById(id));
    }

    @PostMapping("/productss/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String, Object> params = new HashMap<>();
        // The table name is fixed here rather than taken from the request, and the condition goes
        // under the request key.
        params.put("tableName", "products");
        params.put("request", condition);
        return XfR.ok(productsServiceImpl.querys(params));
    }
}
