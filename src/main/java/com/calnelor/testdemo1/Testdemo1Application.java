/*
 * Boots the Spring application, registers the interfaces in the mapper package as MyBatis mappers,
 * and supplies the MyBatis-Plus interceptor chain that the services' page queries run through.
 */
package com.calnelor.testdemo1;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
@MapperScan("com.calnelor.testdemo1.mapper")
public class Testdemo1Application {

    public static void main(String[] args) {
        SpringApplication.run(Testdemo1Application.class, args);
    }

    /**
     * Without the pagination interceptor, page() would read every row and leave total at 0.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // This is the only inner interceptor added. It turns a paged select into a count query
        // plus a limited select, which is what fills total and records.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }
}
